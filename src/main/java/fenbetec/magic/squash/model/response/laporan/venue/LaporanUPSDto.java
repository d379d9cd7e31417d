/*
 * Serializable Lombok data holder, built through its builder or constructors, for an id, name,
 * power capacity, percentage and active flag.
 */
package fenbetec.magic.squash.model.response.laporan.venue;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class LaporanUPSDto implements Serializable {
    private static final long serialVersionUID = 3134229160591209070L;

    private Integer id;

    private String name;

    private Integer powerCapacity;

    private Integer percentage;

    /**
     * Primitive, so an unset value reads false instead of null.
     */
    private boolean active;
}
