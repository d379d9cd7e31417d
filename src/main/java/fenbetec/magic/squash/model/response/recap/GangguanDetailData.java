/*
 * Serializable Lombok data holder, filled through its builder or constructors, that groups names,
 * title, description, tindakan, a status code with its description, and three dates.
 */
package fenbetec.magic.squash.model.response.recap;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GangguanDetailData implements Serializable {
    private static final long serialVersionUID = 7962728587414263761L;

    private Integer id;

    private String namaPelapor;

    private String venueName;

    private String garduDistribusiName;

    private String title;

    private String description;

    private String tindakan;

    private String status;

    private String statusDesc;

    /**
     * The dates are boxed Long, so any of them can be null when not set.
     */
    private Long createdDate;

    private Long temporaryDate;

    private Long closedDate;
}
