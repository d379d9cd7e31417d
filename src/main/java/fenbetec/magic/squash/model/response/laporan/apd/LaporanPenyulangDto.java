/*
 * Carries an id, a name and three integer readings as a serializable value object; Lombok
 * generates accessors, equality, a builder and both constructors.
 */
package fenbetec.magic.squash.model.response.laporan.apd;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LaporanPenyulangDto implements Serializable {
    private static final long serialVersionUID = 549628547210485508L;

    private Integer id;
    private String name;
    /**
     * These readings are boxed Integers, so each can stay null when unset rather than zero.
     */
    private Integer currentR;
    private Integer currentS;
    private Integer currentT;

}
