/*
 * Carries one report record: its post, reporter, unit and regional codes with display names,
 * status, approval details, media links and timing. Lombok generates accessors, equality,
 * constructors and a builder, so it holds no logic.
 */
package fenbetec.magic.squash.model.response.laporan.lain;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class LaporanLainDto implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 2403749218414148391L;

    private Integer id;
    private String poskoLain2Id;
    private String poskoLain2Name;
    private String description;
    private String userId;
    private String userRole;
    private String namaPelapor;
    private String unitAP;
    private String unitAPName;
    private String unitUPI;
    private String unitUPIName;
    private String regional;
    private String regionalName;
    private String status;
    private String statusDesc;
    private String approvalStatus;
    private String approvalUserId;
    private String approvalUserName;
    private String approvalDescription;
    private Long approvalDate;
    /**
     * A list allows several photos, while the video is a single link.
     */
    private List<String> photoUrl;
    private String videoUrl;
    private String startTime;
    private String endTime;
    private String modifiedTime;
    /**
     * The class never derives these numeric dates from the string times above.
     */
    private Long startDate;
    private Long endDate;
    private Long modifiedDate;
}
