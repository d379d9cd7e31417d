/*
 * Serializable holder of three string fields, with Lombok generating getters, setters, equals,
 * hashCode, toString, a builder and both no-argument and all-argument constructors.
 */
package fenbetec.magic.squash.model.response.recap;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RecapDetailData implements Serializable {
    private static final long serialVersionUID = -4999726129180042430L;
    private String timeBox;
    private String status;
    private String statusDesc;
}
