/*
 * Serializable value object holding an id, a name and four integer readings, with Lombok-generated
 * accessors, equals/hashCode, toString, builder and both constructors.
 */
package fenbetec.magic.squash.model.response.laporan.venue;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class LaporanBebanPelangganDto implements Serializable {

    private static final long serialVersionUID = 6309183841974439537L;

    private Integer id;
    private String name;
    /**
     * Boxed Integers stay null when the builder or setter never sets them.
     */
    private Integer current;
    private Integer currentR;
    private Integer currentS;
    private Integer currentT;

}
