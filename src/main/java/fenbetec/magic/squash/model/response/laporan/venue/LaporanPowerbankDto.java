/*
 * Serializable value object with an id, a name and six integer figures, with Lombok-generated
 * accessors, equals/hashCode, toString, builder and both constructors.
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
public class LaporanPowerbankDto implements Serializable {

    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -9135493654666166633L;

    private Integer id;
    private String name;
    private Integer powerCapacity;
    private Integer voltage;
    private Integer current;
    private Integer currentR;
    private Integer currentS;
    private Integer currentT;
}
