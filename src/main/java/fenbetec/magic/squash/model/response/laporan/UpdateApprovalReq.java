/*
 * Serializable holder for an approval update: a record id, a status and a description, with
 * Lombok-generated accessors, equals, hashCode, toString, builder and constructors.
 */
package fenbetec.magic.squash.model.response.laporan;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Data
@Builder
@NoArgsConstructor
public class UpdateApprovalReq implements Serializable {

    private Integer id;

    private String approvalStatus;

    private String approvalDescription;

    private static final long serialVersionUID = -830775798014623768L;
}
