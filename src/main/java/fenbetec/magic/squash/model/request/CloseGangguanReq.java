/*
 * Plain request payload holding a reporter name, title, description, tindakan text and media
 * links; Lombok generates accessors, equality, toString, a builder and both constructors.
 */
package fenbetec.magic.squash.model.request;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CloseGangguanReq implements Serializable {

    private static final long serialVersionUID = 8276283778600905334L;

    private String namaPelapor;
    private String title;
    private String description;
    private String tindakan;
    /**
     * A list, so several photo links travel alongside the single video link.
     */
    private List<String> photoUrl;
    private String videoUrl;

}
