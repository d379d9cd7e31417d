package fenbetec.magic.squash.model.shared;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TrackingDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String fullName;
    private BigDecimal latitude;
    private BigDecimal longitude;
    /**
     * Boxed, so the value may be null when the position has no timestamp.
     */
    private Long modifiedDate;
}
