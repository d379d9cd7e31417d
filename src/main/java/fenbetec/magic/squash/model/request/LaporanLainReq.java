/*
 * Serializable request holder; Lombok generates accessors, equals, hashCode, toString, empty and
 * full constructors, and a builder.
 */
package fenbetec.magic.squash.model.request;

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
public class LaporanLainReq implements Serializable {
    private static final long serialVersionUID = -5462278081716275856L;

    private Integer id;
    private String namaPelapor;
    private String approvalStatus;
    private String description;
    /**
     * Several photo URLs may be sent, but only one video URL.
     */
    private List<String> photoUrl;
    private String videoUrl;
}
