/*
 * Serializable Lombok data holder, built through its builder or constructors, pairing an id and
 * name with unit and regional codes, their names, and a list of detail entries.
 */
package fenbetec.magic.squash.model.response.recap;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PoskoDailyRecap implements Serializable {
    private static final long serialVersionUID = 4536244487558957562L;

    private String id;

    private String name;

    private String unitUPI;

    private String nameUnitUPI;

    private String regional;

    private String regionalName;

    /**
     * No default value, so it stays null unless passed in or set.
     */
    private List<RecapDetailData> data;
}
