/*
 * Serializable id, name and flag record with Lombok accessors, builder and constructors.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RefArahCubicle implements Serializable {
    private static final long serialVersionUID = 6948246885343931330L;
    private Integer id;
    private String name;
    /**
     * Primitive, so it defaults to false when unset; Lombok's getter is isActive.
     */
    private boolean active;
}
