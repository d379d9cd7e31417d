/*
 * Serializable Lombok bean describing one posko: its id, name and type, coordinates, three code
 * fields each paired with a display name, and a nested list of SummaryLaporanDto entries.
 */
package fenbetec.magic.squash.model.response.dashboard;

import fenbetec.magic.squash.model.response.laporan.SummaryLaporanDto;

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
public class DetailPoskoDto implements Serializable {
    private static final long serialVersionUID = -8740231112504574889L;
    private String id;
    private String name;
    private String poskoType;
    /**
     * BigDecimal keeps the coordinate digits exactly as given, with no binary floating-point
     * rounding.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    private String unitAP;
    private String namaUnitAP;
    private String unitUPI;
    private String namaUnitUPI;
    private String regional;
    private String namaRegional;
    /**
     * Null unless set explicitly, since neither the builder nor the no-argument constructor
     * supplies a default list.
     */
    private List<SummaryLaporanDto> laporan;

}
