/*
 * Serializable request payload for an APD report carrying an id, reporter name, photo and video
 * links and a description, with Lombok-generated accessors and constructors.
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
public class LaporanAPDReq implements Serializable {

    private static final long serialVersionUID = 7502261132168622974L;

    private Integer id;
    private String namaPelapor;
    /**
     * Holds many photo links, unlike the single video link.
     */
    private List<String> photoUrl;
    private String videoUrl;
    private String description;

}
