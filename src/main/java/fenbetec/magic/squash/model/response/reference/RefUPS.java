/*
 * Serializable reference record of an integer id, name and power capacity, built via Lombok.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class RefUPS implements Serializable {

    private static final long serialVersionUID = -8909669404011964905L;
    private Integer id;
    private String name;
    /**
     * Boxed Integer, so an unset capacity stays null rather than zero.
     */
    private Integer powerCapacity;

}
