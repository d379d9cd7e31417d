/*
 * Serializable aggregate combining identity, power contract, coordinates and lists of the other
 * reference objects, with Lombok accessors, builder and constructors.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RefGarduDistribusi implements Serializable {
    private static final long serialVersionUID = -95587956907327451L;
    private String id;
    private String name;
    private Integer powerContract;
    /**
     * Each list is null until set, since the builder gives no empty default.
     */
    private List<RefPenyulang> penyulang;
    /**
     * BigDecimal avoids floating-point rounding of coordinates.
     */
    private BigDecimal longitude;
    private BigDecimal latitude;
    private List<RefGenset> genset;
    private List<RefUPS> ups;
    private List<RefPowerBank> powerBank;
    private List<RefArahCubicle> arahCubicle;
    private List<RefBebanPelanggan> bebanPelanggan;
}
