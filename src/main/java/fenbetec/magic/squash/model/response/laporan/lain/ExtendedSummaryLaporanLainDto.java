/*
 * Holds one summary record as a serializable value object, keeping start, end and modification
 * times both as strings and as Long values; Lombok generates accessors, equality, a builder and
 * both constructors.
 */
package fenbetec.magic.squash.model.response.laporan.lain;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExtendedSummaryLaporanLainDto implements Serializable {
    private static final long serialVersionUID = -1108803632462428800L;
    private Integer id;
    private String poskoLain2Id;
    private String poskoLain2Name;
    private String description;
    private String namaPelapor;
    private String unitAPName;
    private String unitUPIName;
    private String regionalName;
    private String status;
    private String statusDesc;

    /**
     * Nothing in this class ties this string to startDate; each such pair is set independently by
     * the caller.
     */
    private String startTime;

    private String endTime;

    private String modifiedTime;

    private String approvalStatus;

    private String approvalUserId;

    private String approvalUserName;

    private String approvalDescription;

    /**
     * These dates are boxed Longs, so an unset one stays null, not zero.
     */
    private Long approvalDate;

    private Long startDate;

    private Long endDate;

    private Long modifiedDate;


}
