/*
 * Serializable holder for one report summary row: ids, reporter and unit names, status, start, end
 * and modified times, and approval details. Lombok generates accessors, equals, hashCode,
 * toString, a builder and both constructors.
 */
package fenbetec.magic.squash.model.response.laporan.apd;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Data
@Builder
@NoArgsConstructor
public class ExtendedSummaryLaporanAPDDto implements Serializable {
    private Integer id;
    private String poskoLain2Id;
    private String poskoLain2Name;
    private String namaPelapor;
    private String unitAPName;
    private String unitUPIName;
    private String regionalName;
    private String status;
    private String statusDesc;
    /**
     * Times appear both as strings here and as Long values below; this class keeps no link between
     * each pair.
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
    private static final long serialVersionUID = -1108803632462428800L;
}
