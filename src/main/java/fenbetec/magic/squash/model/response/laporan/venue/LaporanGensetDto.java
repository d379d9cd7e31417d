/*
 * Serializable value object with an id, a name, three integer figures and an active flag, built
 * through Lombok's builder or either constructor.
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
public class LaporanGensetDto implements Serializable {

    private static final long serialVersionUID = -1794681777025444964L;

    private Integer id;
    private String name;
    private Integer powerCapacity;
    private Integer fuelStatus;
    private Integer fuelPercentage;
    /**
     * Primitive, so it defaults to false and its getter is isActive.
     */
    private boolean active;
}
