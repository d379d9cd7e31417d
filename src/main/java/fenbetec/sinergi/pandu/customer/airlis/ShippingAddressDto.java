/*
 * Lombok turns this plain Serializable holder of a shipping address, its recipient, region ids and
 * names, default flags, creation time and coordinates into a class with a builder, both
 * constructors, accessors, equals, hashCode and toString.
 */
package fenbetec.sinergi.pandu.customer.airlis;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ShippingAddressDto implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the field layout is compatible.
     */
    private static final long serialVersionUID = -7712521636075683633L;

    private String id;

    private String title;

    private String nameRecipient;

    private String phoneRecipient;

    private String address;

    private String postalCode;

    private String kelurahanId;

    private String kelurahanName;

    private String kecamatanId;

    private String kecamatanName;

    private String cityId;

    private String cityName;

    private String provinceId;

    private String provinceName;

    /**
     * Primitive flags default to false when the builder or the no-args constructor leaves them
     * unset.
     */
    private boolean defaultAddress;

    private boolean defaultStoreAddress;

    /**
     * Boxed, so it stays null until set.
     */
    private Long createdDate;

    private BigDecimal longitude;

    private BigDecimal latitude;

}
