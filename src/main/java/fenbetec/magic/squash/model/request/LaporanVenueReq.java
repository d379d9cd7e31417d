/*
 * Serializable request holder that bundles a report's id, reporter name, media URLs and
 * description with five lists of DTO types reused from the response.laporan.venue package; Lombok
 * generates accessors, equality, toString, constructors and a builder.
 */
package fenbetec.magic.squash.model.request;

import fenbetec.magic.squash.model.response.laporan.venue.LaporanArahCubicleDto;
import fenbetec.magic.squash.model.response.laporan.venue.LaporanBebanPelangganDto;
import fenbetec.magic.squash.model.response.laporan.venue.LaporanGensetDto;
import fenbetec.magic.squash.model.response.laporan.venue.LaporanPowerbankDto;
import fenbetec.magic.squash.model.response.laporan.venue.LaporanUPSDto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class LaporanVenueReq implements Serializable {
    private static final long serialVersionUID = 649954302072542590L;

    private Integer id;
    private String namaPelapor;
    private List<String> photoUrl;
    private String videoUrl;
    /**
     * If the no-argument constructor is used, or the builder leaves them unset, these lists stay
     * null rather than empty, so readers must check for null.
     */
    private List<LaporanPowerbankDto> listPowerbank;
    private List<LaporanUPSDto> listUPS;
    private List<LaporanGensetDto> listGenset;
    private List<LaporanBebanPelangganDto> listBebanPelanggan;
    private List<LaporanArahCubicleDto> listArahCubicle;
    private String description;
}
