/*
 * Serializable request payload for one gangguan report, holding an id, a reporter, venue, gardu
 * distribusi and penyulang references each kept as id plus name, a coordinate pair, status, text
 * and media links; Lombok supplies accessors, builder and constructors.
 */
package fenbetec.magic.squash.model.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InputGangguanReq implements Serializable {

    private static final long serialVersionUID = 8276283778600905334L;

    /**
     * A boxed Integer, so it stays null when the builder or no-arg constructor leaves it unset.
     */
    private Integer id;
    private String namaPelapor;
    private String venueId;
    private String venueName;
    private String garduDistribusiId;
    private String garduDistribusiName;
    private String penyulangId;
    private String penyulangName;
    /**
     * BigDecimal keeps the exact decimal digits of the coordinate instead of a binary
     * approximation.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    private String status;
    private String title;
    private String description;
    private List<String> photoUrl;
    private String videoUrl;

}
