/*
 * Reference record with an integer id, a name and two capacities; Lombok generates the
 * constructors, builder and accessors.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class RefGenset implements Serializable {




    private static final long serialVersionUID = -5373363544761365565L;
    private Integer id;
    private String name;
    /**
     * Boxed Integer, so an unset capacity stays null rather than zero.
     */
    private Integer powerCapacity;
    private Integer fuelCapacity;
}
