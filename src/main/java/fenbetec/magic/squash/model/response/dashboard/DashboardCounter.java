/*
 * Serializable Lombok bean carrying dashboard totals as boxed Long counters, so each count stays
 * null when the no-argument constructor is used or a builder call skips it, rather than defaulting
 * to zero.
 */
package fenbetec.magic.squash.model.response.dashboard;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DashboardCounter implements Serializable {
    private static final long serialVersionUID = -8869828011539729557L;

    private Long totalVenue;
    private Long totalAman;
    private Long totalTidakAman;
    private Long totalGangguan;
    private Long venueTerganggu;
    private Long totalPetugas;

}
