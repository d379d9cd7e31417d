/*
 * Carries one APD report as a response object, with reporter, post, unit, regional and approval
 * details, media links, and paired time strings and Long dates. Lombok generates the accessors,
 * equals, hashCode, toString, a builder and both constructors.
 */
package fenbetec.magic.squash.model.response.laporan.apd;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Builder needs the all-args constructor once a no-args constructor is declared.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class LaporanAPDDto implements Serializable {
    /**
     * A fixed value keeps serialized forms readable across recompiles.
     */
    private static final long serialVersionUID = 2403749218414148391L;
    private Integer id;
    private String poskoLain2Id;
    private String poskoLain2Name;
    private String userId;
    private String userRole;
    private String namaPelapor;
    private String description;
    private String unitAP;
    private String unitAPName;
    private String unitUPI;
    private String unitUPIName;
    private String regional;
    private String regionalName;
    /**
     * Holds several photo URLs, unlike the single videoUrl, and is null unless set.
     */
    private List<String> photoUrl;
    private String videoUrl;
    private String status;
    private String statusDesc;
    private String approvalStatus;
    private String approvalUserId;
    private String approvalUserName;
    private String approvalDescription;
    private Long approvalDate;
    private String startTime;
    private String endTime;
    private String modifiedTime;
    private Long startDate;
    private Long endDate;
    private Long modifiedDate;
}
