/*
 * Reference record with an integer id, a name and three integer ratings, using Lombok-generated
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
public class RefPowerBank implements Serializable {



    private static final long serialVersionUID = -9056260952049760982L;
    private Integer id;
    private String name;
    private Integer powerCapacity;
    /**
     * Whole numbers only; an unset rating stays null rather than zero.
     */
    private Integer voltage;
    private Integer current;

}
