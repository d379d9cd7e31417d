/*
 * Serializable summary record with Lombok-generated accessors, a builder, and no-arg and all-args
 * constructors; the all-args constructor takes the fields in declaration order, so reordering them
 * changes its parameter list.
 */
package fenbetec.magic.squash.model.response.laporan;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SummaryLaporanDto implements Serializable {

    private static final long serialVersionUID = -4692246366023394780L;

    private Integer id;
    private String name;
    private String status;
    private String statusDesc;
    private String description;
    private String approvalStatus;
    private String approvalUserId;
    private String approvalUserName;
    private String approvalDescription;
    private Long approvalDate;
    private String startTime;
    /**
     * Start and end each pair a Long date with a separate String time.
     */
    private Long startDate;
    private Long endData;
    private String endTime;
    private String modifiedTime;
    private String type;

}
