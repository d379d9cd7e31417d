/*
 * Serializable value object holding an id, a name and two flags, with Lombok-generated getters,
 * setters, equals/hashCode, toString, builder and both constructors.
 */
package fenbetec.magic.squash.model.response.laporan.venue;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class LaporanArahCubicleDto implements Serializable {

    private static final long serialVersionUID = 5245135152961990913L;

    private Integer id;
    private String name;
    /**
     * Primitive flags default to false, and Lombok names their getters isActive and isStable.
     */
    private boolean active;
    private boolean stable;
}
