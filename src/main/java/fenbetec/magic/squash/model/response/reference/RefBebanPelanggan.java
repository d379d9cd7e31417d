/*
 * Serializable id-and-name pair; Lombok generates accessors, value-based equals and hashCode,
 * toString, a builder and empty and full constructors.
 */
package fenbetec.magic.squash.model.response.reference;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RefBebanPelanggan implements Serializable {
    private static final long serialVersionUID = 2536855968071410114L;
    private Integer id;
    private String name;
}
