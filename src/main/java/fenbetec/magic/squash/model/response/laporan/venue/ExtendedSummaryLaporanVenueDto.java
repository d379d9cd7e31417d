/*
 * Carries one venue report summary as a serializable data holder, with reporter, unit, region,
 * grid, status, approval and timing values. All behaviour comes from Lombok, and every field
 * starts null until set.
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
public class ExtendedSummaryLaporanVenueDto implements Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized forms readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 2529881275088982673L;

	private Integer id;

    private String namaPelapor;

    private String unitAPName;

    private String unitUPIName;
    
    private String regionalName;

    private String venueId;

    private String venueName;

    private String garduDistribusiName;
    
    private String penyulangName;
    
    private String trafoName;

    private String garduIndukName;

    private String subSystemName;

    private String status;

    private String statusDesc;

    /**
     * The String times and the Long dates below are never linked here, so callers must fill both
     * consistently.
     */
    private String startTime;
    
    private String endTime;
    
    private String modifiedTime;

    private String approvalStatus;
    
    private String approvalUserId;

    private String approvalUserName;

    private String approvalDescription;
    
    private Long approvalDate;

    private Long startDate;
    
    private Long endDate;
    
    private Long modifiedDate;

}
