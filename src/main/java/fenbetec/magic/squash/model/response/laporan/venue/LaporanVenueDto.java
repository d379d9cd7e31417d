package fenbetec.magic.squash.model.response.laporan.venue;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class LaporanVenueDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String venueName;
    private String namaPelapor;
    private String penyulangName;
    private String garduDistribusiName;
    private String garduIndukName;
    private String subSystemName;
    private String trafoName;
    private String description;
    /**
     * Several photo urls may be given, but only one video url.
     */
    private List<String> photoUrl;
    private String videoUrl;
    private List<LaporanArahCubicleDto> listArahCubicle;
    private List<LaporanBebanPelangganDto> listBebanPelanggan;
    private List<LaporanGensetDto> listGenset;
    private List<LaporanUPSDto> listUPS;
    private List<LaporanPowerbankDto> listPowerbank;
    /**
     * Both dates are boxed Longs, so either may be null when unset.
     */
    private Long startDate;
    private Long endDate;
}
