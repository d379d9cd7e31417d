/*
 * Serializable response object pairing two strings with a nested RefUPI, which must also be
 * Serializable when set; Lombok adds accessors, builder and constructors.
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
public class RefAP implements Serializable {
    private static final long serialVersionUID = -3797606396296112587L;
    private String unitAP;
    private String nameUnitAP;
    private RefUPI upi;
}
