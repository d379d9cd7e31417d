/*
 * Holds one report record as a flat, serializable bundle of 34 nullable fields: reporter, venue,
 * organisational units, network locations, text, status, media links, timestamps and coordinates.
 * A caller gets an instance in one of three ways: the no-argument constructor followed by setters,
 * the all-arguments constructor, or the nested builder, whose build() passes its own fields to
 * that constructor. Equality, hashing and the string form all read the same 34 fields in the same
 * order, and they do so through the getters. As a result, any setter call after an object is
 * placed in a hash-based collection changes the hash it answers with.
 */
package fenbetec.magic.squash.model.response.gangguan;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A mutable value class: every field has a public getter and setter, and equals and hashCode
 * compare content rather than identity.
 */
public class GangguanDto implements Serializable {

    /**
     * Fixes the serialized-class identifier. If this value changes, streams written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8276283778600905334L;
    /**
     * Boxed Integer, so an object that has not been given an id holds null rather than zero.
     * equals and hashCode treat that null as a real value.
     */
    private Integer id;
    private String userId;
    /**
     * Free text. Nothing in this class limits which role strings may be stored.
     */
    private String userRole;
    private String namaPelapor;
    private String venueId;
    private String venueName;
    /**
     * Each ...Id field here and below sits beside a ...Name field. The class stores the two
     * independently and never checks that a name belongs to its id.
     */
    private String unitAP;
    private String unitAPName;
    private String unitUPI;
    private String unitUPIName;
    private String regional;
    private String regionalName;
    private String garduDistribusiId;
    private String garduDistribusiName;
    private String penyulangId;
    private String penyulangName;
    private String trafoId;
    private String trafoName;
    private String garduIndukId;
    private String garduIndukName;
    private String subSystemId;
    private String subSystemName;
    private String title;
    private String description;
    private String tindakan;
    private String status;
    private String statusDesc;
    /**
     * A list of strings, compared by List.equals, so element order matters. The class stores
     * whatever reference it is given, so serializing the object also needs that list
     * implementation to be Serializable.
     */
    private List<String> photoUrl;
    private String videoUrl;
    /**
     * Boxed Long timestamps. Their unit is set by whoever fills them. Null means the value was
     * never set, and a null compares equal only to another null.
     */
    private Long closedDate;
    private Long temporaryDate;
    private Long createdDate;
    /**
     * Coordinates are BigDecimal, so BigDecimal.equals and hashCode apply, and those include the
     * scale. For example, 1.5 and 1.50 make two otherwise identical objects unequal.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;

    /**
     * Three named states. The status field is a plain String, and this class never converts
     * between the field and these constants. Code that needs the enum must map it itself, for
     * example with StatusGangguan.valueOf. That call throws IllegalArgumentException for any text
     * that does not match a constant name exactly, case included.
     */
    public enum StatusGangguan {
        OPEN,
        CLOSED,
        TEMPORARY;

    }

    /**
     * Leaves all 34 fields null. Two objects made this way are equal and share the all-null hash
     * traced at hashCode.
     */
    public GangguanDto() {
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order. Many adjacent
     * parameters are Strings, so passing two of them in swapped order still compiles. The builder
     * avoids that risk by naming each value. References such as photoUrl are stored as given, not
     * copied.
     */
    public GangguanDto(Integer id, String userId, String userRole, String namaPelapor, String venueId, String venueName, String unitAP, String unitAPName, String unitUPI, String unitUPIName, String regional, String regionalName, String garduDistribusiId, String garduDistribusiName, String penyulangId, String penyulangName, String trafoId, String trafoName, String garduIndukId, String garduIndukName, String subSystemId, String subSystemName, String title, String description, String tindakan, String status, String statusDesc, List<String> photoUrl, String videoUrl, Long closedDate, Long temporaryDate, Long createdDate, BigDecimal latitude, BigDecimal longitude) {
        this.id = id;
        this.userId = userId;
        this.userRole = userRole;
        this.namaPelapor = namaPelapor;
        this.venueId = venueId;
        this.venueName = venueName;
        this.unitAP = unitAP;
        this.unitAPName = unitAPName;
        this.unitUPI = unitUPI;
        this.unitUPIName = unitUPIName;
        this.regional = regional;
        this.regionalName = regionalName;
        this.garduDistribusiId = garduDistribusiId;
        this.garduDistribusiName = garduDistribusiName;
        this.penyulangId = penyulangId;
        this.penyulangName = penyulangName;
        this.trafoId = trafoId;
        this.trafoName = trafoName;
        this.garduIndukId = garduIndukId;
        this.garduIndukName = garduIndukName;
        this.subSystemId = subSystemId;
        this.subSystemName = subSystemName;
        this.title = title;
        this.description = description;
        this.tindakan = tindakan;
        this.status = status;
        this.statusDesc = statusDesc;
        this.photoUrl = photoUrl;
        this.videoUrl = videoUrl;
        this.closedDate = closedDate;
        this.temporaryDate = temporaryDate;
        this.createdDate = createdDate;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The only public way to get a builder, because the builder's constructor has package access.
     * Each call returns a fresh builder with every field null.
     */
    public static GangguanDtoBuilder builder() {
        return new GangguanDtoBuilder();
    }

    /**
     * Lets a subclass refuse equality with plain instances. equals calls it on the other object,
     * so equality stays symmetric when one side is a subclass that overrides canEqual.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GangguanDto;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-circuit. An object is always equal to itself without reading any field.
        if (o == this) return true;
        // Rejects null and unrelated types. instanceof is false for null, so equals(null) returns
        // false here instead of throwing.
        if (!(o instanceof GangguanDto)) return false;
        final GangguanDto other = (GangguanDto) o;
        // Asks the other side whether it accepts this type. A subclass returning false makes both
        // a.equals(b) and b.equals(a) false.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field check follows this null-safe pattern: two nulls match, one null against a
        // value fails, and otherwise the field's own equals decides. The first mismatch returns
        // false, so later fields are never read.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$userRole = this.getUserRole();
        final Object other$userRole = other.getUserRole();
        if (this$userRole == null ? other$userRole != null : !this$userRole.equals(other$userRole)) return false;
        final Object this$namaPelapor = this.getNamaPelapor();
        final Object other$namaPelapor = other.getNamaPelapor();
        if (this$namaPelapor == null ? other$namaPelapor != null : !this$namaPelapor.equals(other$namaPelapor))
            return false;
        final Object this$venueId = this.getVenueId();
        final Object other$venueId = other.getVenueId();
        if (this$venueId == null ? other$venueId != null : !this$venueId.equals(other$venueId)) return false;
        final Object this$venueName = this.getVenueName();
        final Object other$venueName = other.getVenueName();
        if (this$venueName == null ? other$venueName != null : !this$venueName.equals(other$venueName)) return false;
        final Object this$unitAP = this.getUnitAP();
        final Object other$unitAP = other.getUnitAP();
        if (this$unitAP == null ? other$unitAP != null : !this$unitAP.equals(other$unitAP)) return false;
        final Object this$unitAPName = this.getUnitAPName();
        final Object other$unitAPName = other.getUnitAPName();
        if (this$unitAPName == null ? other$unitAPName != null : !this$unitAPName.equals(other$unitAPName))
            return false;
        final Object this$unitUPI = this.getUnitUPI();
        final Object other$unitUPI = other.getUnitUPI();
        if (this$unitUPI == null ? other$unitUPI != null : !this$unitUPI.equals(other$unitUPI)) return false;
        final Object this$unitUPIName = this.getUnitUPIName();
        final Object other$unitUPIName = other.getUnitUPIName();
        if (this$unitUPIName == null ? other$unitUPIName != null : !this$unitUPIName.equals(other$unitUPIName))
            return false;
        final Object this$regional = this.getRegional();
        final Object other$regional = other.getRegional();
        if (this$regional == null ? other$regional != null : !this$regional.equals(other$regional)) return false;
        final Object this$regionalName = this.getRegionalName();
        final Object other$regionalName = other.getRegionalName();
        if (this$regionalName == null ? other$regionalName != null : !this$regionalName.equals(other$regionalName))
            return false;
        final Object this$garduDistribusiId = this.getGarduDistribusiId();
        final Object other$garduDistribusiId = other.getGarduDistribusiId();
        if (this$garduDistribusiId == null ? other$garduDistribusiId != null : !this$garduDistribusiId.equals(other$garduDistribusiId))
            return false;
        final Object this$garduDistribusiName = this.getGarduDistribusiName();
        final Object other$garduDistribusiName = other.getGarduDistribusiName();
        if (this$garduDistribusiName == null ? other$garduDistribusiName != null : !this$garduDistribusiName.equals(other$garduDistribusiName))
            return false;
        final Object this$penyulangId = this.getPenyulangId();
        final Object other$penyulangId = other.getPenyulangId();
        if (this$penyulangId == null ? other$penyulangId != null : !this$penyulangId.equals(other$penyulangId))
            return false;
        final Object this$penyulangName = this.getPenyulangName();
        final Object other$penyulangName = other.getPenyulangName();
        if (this$penyulangName == null ? other$penyulangName != null : !this$penyulangName.equals(other$penyulangName))
            return false;
        final Object this$trafoId = this.getTrafoId();
        final Object other$trafoId = other.getTrafoId();
        if (this$trafoId == null ? other$trafoId != null : !this$trafoId.equals(other$trafoId)) return false;
        final Object this$trafoName = this.getTrafoName();
        final Object other$trafoName = other.getTrafoName();
        if (this$trafoName == null ? other$trafoName != null : !this$trafoName.equals(other$trafoName)) return false;
        final Object this$garduIndukId = this.getGarduIndukId();
        final Object other$garduIndukId = other.getGarduIndukId();
        if (this$garduIndukId == null ? other$garduIndukId != null : !this$garduIndukId.equals(other$garduIndukId))
            return false;
        final Object this$garduIndukName = this.getGarduIndukName();
        final Object other$garduIndukName = other.getGarduIndukName();
        if (this$garduIndukName == null ? other$garduIndukName != null : !this$garduIndukName.equals(other$garduIndukName))
            return false;
        final Object this$subSystemId = this.getSubSystemId();
        final Object other$subSystemId = other.getSubSystemId();
        if (this$subSystemId == null ? other$subSystemId != null : !this$subSystemId.equals(other$subSystemId))
            return false;
        final Object this$subSystemName = this.getSubSystemName();
        final Object other$subSystemName = other.getSubSystemName();
        if (this$subSystemName == null ? other$subSystemName != null : !this$subSystemName.equals(other$subSystemName))
            return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$tindakan = this.getTindakan();
        final Object other$tindakan = other.getTindakan();
        if (this$tindakan == null ? other$tindakan != null : !this$tindakan.equals(other$tindakan)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        // Status is compared as exact text, so "OPEN" and "open" count as different objects.
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$statusDesc = this.getStatusDesc();
        final Object other$statusDesc = other.getStatusDesc();
        if (this$statusDesc == null ? other$statusDesc != null : !this$statusDesc.equals(other$statusDesc))
            return false;
        final Object this$photoUrl = this.getPhotoUrl();
        final Object other$photoUrl = other.getPhotoUrl();
        // List.equals compares size, then each element in order. For example, [a, b] and [b, a]
        // differ, while two different list classes holding the same elements are equal.
        if (this$photoUrl == null ? other$photoUrl != null : !this$photoUrl.equals(other$photoUrl)) return false;
        final Object this$videoUrl = this.getVideoUrl();
        final Object other$videoUrl = other.getVideoUrl();
        if (this$videoUrl == null ? other$videoUrl != null : !this$videoUrl.equals(other$videoUrl)) return false;
        final Object this$closedDate = this.getClosedDate();
        final Object other$closedDate = other.getClosedDate();
        if (this$closedDate == null ? other$closedDate != null : !this$closedDate.equals(other$closedDate))
            return false;
        final Object this$temporaryDate = this.getTemporaryDate();
        final Object other$temporaryDate = other.getTemporaryDate();
        if (this$temporaryDate == null ? other$temporaryDate != null : !this$temporaryDate.equals(other$temporaryDate))
            return false;
        final Object this$createdDate = this.getCreatedDate();
        final Object other$createdDate = other.getCreatedDate();
        if (this$createdDate == null ? other$createdDate != null : !this$createdDate.equals(other$createdDate))
            return false;
        final Object this$latitude = this.getLatitude();
        final Object other$latitude = other.getLatitude();
        // BigDecimal.equals compares scale as well as value, as noted at the latitude field, and
        // the same holds for longitude on the next line.
        if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) return false;
        final Object this$longitude = this.getLongitude();
        final Object other$longitude = other.getLongitude();
        if (this$longitude == null ? other$longitude != null : !this$longitude.equals(other$longitude)) return false;
        // Reached only when all 34 fields matched.
        return true;
    }

    /**
     * Accessors return the stored reference unchanged. equals, hashCode and toString go through
     * these getters rather than the fields, so a subclass that overrides a getter changes those
     * three results as well.
     */
    public Long getClosedDate() {
        return this.closedDate;
    }

    public Long getCreatedDate() {
        return this.createdDate;
    }

    public String getDescription() {
        return this.description;
    }

    public String getGarduDistribusiId() {
        return this.garduDistribusiId;
    }

    public String getGarduDistribusiName() {
        return this.garduDistribusiName;
    }

    public String getGarduIndukId() {
        return this.garduIndukId;
    }

    public String getGarduIndukName() {
        return this.garduIndukName;
    }

    public Integer getId() {
        return this.id;
    }

    public BigDecimal getLatitude() {
        return this.latitude;
    }

    public BigDecimal getLongitude() {
        return this.longitude;
    }

    public String getNamaPelapor() {
        return this.namaPelapor;
    }

    public String getPenyulangId() {
        return this.penyulangId;
    }

    public String getPenyulangName() {
        return this.penyulangName;
    }

    /**
     * Returns the stored list itself. Changes a caller makes to it alter this object's content,
     * equality and hash without any setter being called.
     */
    public List<String> getPhotoUrl() {
        return this.photoUrl;
    }

    public String getRegional() {
        return this.regional;
    }

    public String getRegionalName() {
        return this.regionalName;
    }

    /**
     * Returns whatever text was stored. It may be null or a string that matches no StatusGangguan
     * constant.
     */
    public String getStatus() {
        return this.status;
    }

    public String getStatusDesc() {
        return this.statusDesc;
    }

    public String getSubSystemId() {
        return this.subSystemId;
    }

    public String getSubSystemName() {
        return this.subSystemName;
    }

    public Long getTemporaryDate() {
        return this.temporaryDate;
    }

    public String getTindakan() {
        return this.tindakan;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTrafoId() {
        return this.trafoId;
    }

    public String getTrafoName() {
        return this.trafoName;
    }

    public String getUnitAP() {
        return this.unitAP;
    }

    public String getUnitAPName() {
        return this.unitAPName;
    }

    public String getUnitUPI() {
        return this.unitUPI;
    }

    public String getUnitUPIName() {
        return this.unitUPIName;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserRole() {
        return this.userRole;
    }

    public String getVenueId() {
        return this.venueId;
    }

    public String getVenueName() {
        return this.venueName;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    /**
     * Combines the same 34 fields that equals compares, in the same order, so equal objects always
     * produce equal hashes. The result changes whenever a field changes, so mutating an object
     * while it is a HashMap key or HashSet member leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running total by this odd prime before adding the next field's
        // hash. This makes the result depend on field order, not only on the set of values.
        final int PRIME = 59;
        // Starting value. With every field null, the first step gives 1*59+43 = 102 and the second
        // gives 102*59+43 = 6061. Later steps overflow int and wrap silently, which is expected
        // and harmless for a hash.
        int result = 1;
        final Object $id = this.getId();
        // A null field contributes the fixed value 43 instead of calling hashCode on it, so a null
        // never throws here.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $userRole = this.getUserRole();
        result = result * PRIME + ($userRole == null ? 43 : $userRole.hashCode());
        final Object $namaPelapor = this.getNamaPelapor();
        result = result * PRIME + ($namaPelapor == null ? 43 : $namaPelapor.hashCode());
        final Object $venueId = this.getVenueId();
        result = result * PRIME + ($venueId == null ? 43 : $venueId.hashCode());
        final Object $venueName = this.getVenueName();
        result = result * PRIME + ($venueName == null ? 43 : $venueName.hashCode());
        final Object $unitAP = this.getUnitAP();
        result = result * PRIME + ($unitAP == null ? 43 : $unitAP.hashCode());
        final Object $unitAPName = this.getUnitAPName();
        result = result * PRIME + ($unitAPName == null ? 43 : $unitAPName.hashCode());
        final Object $unitUPI = this.getUnitUPI();
        result = result * PRIME + ($unitUPI == null ? 43 : $unitUPI.hashCode());
        final Object $unitUPIName = this.getUnitUPIName();
        result = result * PRIME + ($unitUPIName == null ? 43 : $unitUPIName.hashCode());
        final Object $regional = this.getRegional();
        result = result * PRIME + ($regional == null ? 43 : $regional.hashCode());
        final Object $regionalName = this.getRegionalName();
        result = result * PRIME + ($regionalName == null ? 43 : $regionalName.hashCode());
        final Object $garduDistribusiId = this.getGarduDistribusiId();
        result = result * PRIME + ($garduDistribusiId == null ? 43 : $garduDistribusiId.hashCode());
        final Object $garduDistribusiName = this.getGarduDistribusiName();
        result = result * PRIME + ($garduDistribusiName == null ? 43 : $garduDistribusiName.hashCode());
        final Object $penyulangId = this.getPenyulangId();
        result = result * PRIME + ($penyulangId == null ? 43 : $penyulangId.hashCode());
        final Object $penyulangName = this.getPenyulangName();
        result = result * PRIME + ($penyulangName == null ? 43 : $penyulangName.hashCode());
        final Object $trafoId = this.getTrafoId();
        result = result * PRIME + ($trafoId == null ? 43 : $trafoId.hashCode());
        final Object $trafoName = this.getTrafoName();
        result = result * PRIME + ($trafoName == null ? 43 : $trafoName.hashCode());
        final Object $garduIndukId = this.getGarduIndukId();
        result = result * PRIME + ($garduIndukId == null ? 43 : $garduIndukId.hashCode());
        final Object $garduIndukName = this.getGarduIndukName();
        result = result * PRIME + ($garduIndukName == null ? 43 : $garduIndukName.hashCode());
        final Object $subSystemId = this.getSubSystemId();
        result = result * PRIME + ($subSystemId == null ? 43 : $subSystemId.hashCode());
        final Object $subSystemName = this.getSubSystemName();
        result = result * PRIME + ($subSystemName == null ? 43 : $subSystemName.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $tindakan = this.getTindakan();
        result = result * PRIME + ($tindakan == null ? 43 : $tindakan.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $statusDesc = this.getStatusDesc();
        result = result * PRIME + ($statusDesc == null ? 43 : $statusDesc.hashCode());
        final Object $photoUrl = this.getPhotoUrl();
        // List.hashCode is built from the elements in order, which matches the order-sensitive
        // comparison in equals.
        result = result * PRIME + ($photoUrl == null ? 43 : $photoUrl.hashCode());
        final Object $videoUrl = this.getVideoUrl();
        result = result * PRIME + ($videoUrl == null ? 43 : $videoUrl.hashCode());
        final Object $closedDate = this.getClosedDate();
        result = result * PRIME + ($closedDate == null ? 43 : $closedDate.hashCode());
        final Object $temporaryDate = this.getTemporaryDate();
        result = result * PRIME + ($temporaryDate == null ? 43 : $temporaryDate.hashCode());
        final Object $createdDate = this.getCreatedDate();
        result = result * PRIME + ($createdDate == null ? 43 : $createdDate.hashCode());
        final Object $latitude = this.getLatitude();
        // BigDecimal.hashCode also depends on scale, which keeps it consistent with the
        // scale-aware equals above.
        result = result * PRIME + ($latitude == null ? 43 : $latitude.hashCode());
        final Object $longitude = this.getLongitude();
        result = result * PRIME + ($longitude == null ? 43 : $longitude.hashCode());
        // Returns the wrapped int as it stands. A negative result is normal.
        return result;
    }

    /**
     * Setters assign without validation and accept null. Each one changes the hash, so update an
     * object only while no hash-based collection holds it.
     */
    public void setClosedDate(final Long closedDate) {
        this.closedDate = closedDate;
    }

    public void setCreatedDate(final Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setGarduDistribusiId(final String garduDistribusiId) {
        this.garduDistribusiId = garduDistribusiId;
    }

    public void setGarduDistribusiName(final String garduDistribusiName) {
        this.garduDistribusiName = garduDistribusiName;
    }

    public void setGarduIndukId(final String garduIndukId) {
        this.garduIndukId = garduIndukId;
    }

    public void setGarduIndukName(final String garduIndukName) {
        this.garduIndukName = garduIndukName;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    /**
     * Stores the BigDecimal as given, with its scale. The scale then takes part in equals and
     * hashCode as described at the field.
     */
    public void setLatitude(final BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(final BigDecimal longitude) {
        this.longitude = longitude;
    }

    public void setNamaPelapor(final String namaPelapor) {
        this.namaPelapor = namaPelapor;
    }

    public void setPenyulangId(final String penyulangId) {
        this.penyulangId = penyulangId;
    }

    public void setPenyulangName(final String penyulangName) {
        this.penyulangName = penyulangName;
    }

    /**
     * Keeps the caller's list reference. Later edits through either reference are visible from
     * both.
     */
    public void setPhotoUrl(final List<String> photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRegional(final String regional) {
        this.regional = regional;
    }

    public void setRegionalName(final String regionalName) {
        this.regionalName = regionalName;
    }

    /**
     * Accepts any text, including text that StatusGangguan.valueOf would reject.
     */
    public void setStatus(final String status) {
        this.status = status;
    }

    public void setStatusDesc(final String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setSubSystemId(final String subSystemId) {
        this.subSystemId = subSystemId;
    }

    public void setSubSystemName(final String subSystemName) {
        this.subSystemName = subSystemName;
    }

    public void setTemporaryDate(final Long temporaryDate) {
        this.temporaryDate = temporaryDate;
    }

    public void setTindakan(final String tindakan) {
        this.tindakan = tindakan;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setTrafoId(final String trafoId) {
        this.trafoId = trafoId;
    }

    public void setTrafoName(final String trafoName) {
        this.trafoName = trafoName;
    }

    public void setUnitAP(final String unitAP) {
        this.unitAP = unitAP;
    }

    public void setUnitAPName(final String unitAPName) {
        this.unitAPName = unitAPName;
    }

    public void setUnitUPI(final String unitUPI) {
        this.unitUPI = unitUPI;
    }

    public void setUnitUPIName(final String unitUPIName) {
        this.unitUPIName = unitUPIName;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setUserRole(final String userRole) {
        this.userRole = userRole;
    }

    public void setVenueId(final String venueId) {
        this.venueId = venueId;
    }

    public void setVenueName(final String venueName) {
        this.venueName = venueName;
    }

    public void setVideoUrl(final String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Lists all 34 fields in declaration order. A null field prints as the word null, and photoUrl
     * prints through List.toString, in the form [x, y].
     */
    @Override
    public String toString() {
        // Uses string concatenation, so every getter runs each time. A getter that returns null
        // still concatenates safely.
        return "GangguanDto(id=" + this.getId() + ", userId=" + this.getUserId() + ", userRole=" + this.getUserRole() + ", namaPelapor=" + this.getNamaPelapor() + ", venueId=" + this.getVenueId() + ", venueName=" + this.getVenueName() + ", unitAP=" + this.getUnitAP() + ", unitAPName=" + this.getUnitAPName() + ", unitUPI=" + this.getUnitUPI() + ", unitUPIName=" + this.getUnitUPIName() + ", regional=" + this.getRegional() + ", regionalName=" + this.getRegionalName() + ", garduDistribusiId=" + this.getGarduDistribusiId() + ", garduDistribusiName=" + this.getGarduDistribusiName() + ", penyulangId=" + this.getPenyulangId() + ", penyulangName=" + this.getPenyulangName() + ", trafoId=" + this.getTrafoId() + ", trafoName=" + this.getTrafoName() + ", garduIndukId=" + this.getGarduIndukId() + ", garduIndukName=" + this.getGarduIndukName() + ", subSystemId=" + this.getSubSystemId() + ", subSystemName=" + this.getSubSystemName() + ", title=" + this.getTitle() + ", description=" + this.getDescription() + ", tindakan=" + this.getTindakan() + ", status=" + this.getStatus() + ", statusDesc=" + this.getStatusDesc() + ", photoUrl=" + this.getPhotoUrl() + ", videoUrl=" + this.getVideoUrl() + ", closedDate=" + this.getClosedDate() + ", temporaryDate=" + this.getTemporaryDate() + ", createdDate=" + this.getCreatedDate() + ", latitude=" + this.getLatitude() + ", longitude=" + this.getLongitude() + ")";
    }

    /**
     * Collects values one at a time by name and then hands them to the all-arguments constructor
     * in one call. Each setter-style method returns this, so calls chain. A field that is never
     * set reaches the object as null.
     */
    public static class GangguanDtoBuilder {
        /**
         * Mirrors the 34 fields of the outer class with the same types. build() reads these
         * directly, so a field added to the class must also be added here and to the constructor
         * call to be carried over.
         */
        private Integer id;
        private String userId;
        private String userRole;
        private String namaPelapor;
        private String venueId;
        private String venueName;
        private String unitAP;
        private String unitAPName;
        private String unitUPI;
        private String unitUPIName;
        private String regional;
        private String regionalName;
        private String garduDistribusiId;
        private String garduDistribusiName;
        private String penyulangId;
        private String penyulangName;
        private String trafoId;
        private String trafoName;
        private String garduIndukId;
        private String garduIndukName;
        private String subSystemId;
        private String subSystemName;
        private String title;
        private String description;
        private String tindakan;
        private String status;
        private String statusDesc;
        private List<String> photoUrl;
        private String videoUrl;
        private Long closedDate;
        private Long temporaryDate;
        private Long createdDate;
        private BigDecimal latitude;
        private BigDecimal longitude;

        /**
         * Package access, so code outside this package must start from GangguanDto.builder().
         */
        GangguanDtoBuilder() {
        }

        /**
         * Can be called more than once. Each call returns a new object holding the builder's
         * current values, and objects built in turn share any reference held at the time, such as
         * the same photoUrl list.
         */
        public GangguanDto build() {
            // Arguments follow the constructor's parameter order exactly. Reordering either the
            // parameters or this call can silently move values between same-typed String fields.
            return new GangguanDto(this.id, this.userId, this.userRole, this.namaPelapor, this.venueId, this.venueName, this.unitAP, this.unitAPName, this.unitUPI, this.unitUPIName, this.regional, this.regionalName, this.garduDistribusiId, this.garduDistribusiName, this.penyulangId, this.penyulangName, this.trafoId, this.trafoName, this.garduIndukId, this.garduIndukName, this.subSystemId, this.subSystemName, this.title, this.description, this.tindakan, this.status, this.statusDesc, this.photoUrl, this.videoUrl, this.closedDate, this.temporaryDate, this.createdDate, this.latitude, this.longitude);
        }

        /**
         * Each of these methods overwrites the previous value if it is called twice. The last call
         * before build() wins, and passing null clears a value set earlier.
         */
        public GangguanDtoBuilder closedDate(final Long closedDate) {
            this.closedDate = closedDate;
            return this;
        }

        public GangguanDtoBuilder createdDate(final Long createdDate) {
            this.createdDate = createdDate;
            return this;
        }

        public GangguanDtoBuilder description(final String description) {
            this.description = description;
            return this;
        }

        public GangguanDtoBuilder garduDistribusiId(final String garduDistribusiId) {
            this.garduDistribusiId = garduDistribusiId;
            return this;
        }

        public GangguanDtoBuilder garduDistribusiName(final String garduDistribusiName) {
            this.garduDistribusiName = garduDistribusiName;
            return this;
        }

        public GangguanDtoBuilder garduIndukId(final String garduIndukId) {
            this.garduIndukId = garduIndukId;
            return this;
        }

        public GangguanDtoBuilder garduIndukName(final String garduIndukName) {
            this.garduIndukName = garduIndukName;
            return this;
        }

        /**
         * Sets the boxed id. Leaving it unset builds an object whose id is null, not zero.
         */
        public GangguanDtoBuilder id(final Integer id) {
            this.id = id;
            return this;
        }

        public GangguanDtoBuilder latitude(final BigDecimal latitude) {
            this.latitude = latitude;
            return this;
        }

        public GangguanDtoBuilder longitude(final BigDecimal longitude) {
            this.longitude = longitude;
            return this;
        }

        public GangguanDtoBuilder namaPelapor(final String namaPelapor) {
            this.namaPelapor = namaPelapor;
            return this;
        }

        public GangguanDtoBuilder penyulangId(final String penyulangId) {
            this.penyulangId = penyulangId;
            return this;
        }

        public GangguanDtoBuilder penyulangName(final String penyulangName) {
            this.penyulangName = penyulangName;
            return this;
        }

        /**
         * Stores the reference only. Changing the list after build() also changes every object
         * already built from it.
         */
        public GangguanDtoBuilder photoUrl(final List<String> photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public GangguanDtoBuilder regional(final String regional) {
            this.regional = regional;
            return this;
        }

        public GangguanDtoBuilder regionalName(final String regionalName) {
            this.regionalName = regionalName;
            return this;
        }

        /**
         * Text is stored without checking it against StatusGangguan.
         */
        public GangguanDtoBuilder status(final String status) {
            this.status = status;
            return this;
        }

        public GangguanDtoBuilder statusDesc(final String statusDesc) {
            this.statusDesc = statusDesc;
            return this;
        }

        public GangguanDtoBuilder subSystemId(final String subSystemId) {
            this.subSystemId = subSystemId;
            return this;
        }

        public GangguanDtoBuilder subSystemName(final String subSystemName) {
            this.subSystemName = subSystemName;
            return this;
        }

        public GangguanDtoBuilder temporaryDate(final Long temporaryDate) {
            this.temporaryDate = temporaryDate;
            return this;
        }

        public GangguanDtoBuilder tindakan(final String tindakan) {
            this.tindakan = tindakan;
            return this;
        }

        public GangguanDtoBuilder title(final String title) {
            this.title = title;
            return this;
        }

        /**
         * Reads the builder's own fields rather than getters and uses the same field order as the
         * outer toString. It is useful for inspecting what build() would pass.
         */
        @java.lang.Override
        public String toString() {
            return "GangguanDto.GangguanDtoBuilder(id=" + this.id + ", userId=" + this.userId + ", userRole=" + this.userRole + ", namaPelapor=" + this.namaPelapor + ", venueId=" + this.venueId + ", venueName=" + this.venueName + ", unitAP=" + this.unitAP + ", unitAPName=" + this.unitAPName + ", unitUPI=" + this.unitUPI + ", unitUPIName=" + this.unitUPIName + ", regional=" + this.regional + ", regionalName=" + this.regionalName + ", garduDistribusiId=" + this.garduDistribusiId + ", garduDistribusiName=" + this.garduDistribusiName + ", penyulangId=" + this.penyulangId + ", penyulangName=" + this.penyulangName + ", trafoId=" + this.trafoId + ", trafoName=" + this.trafoName + ", garduIndukId=" + this.garduIndukId + ", garduIndukName=" + this.garduIndukName + ", subSystemId=" + this.subSystemId + ", subSystemName=" + this.subSystemName + ", title=" + this.title + ", description=" + this.description + ", tindakan=" + this.tindakan + ", status=" + this.status + ", statusDesc=" + this.statusDesc + ", photoUrl=" + this.photoUrl + ", videoUrl=" + this.videoUrl + ", closedDate=" + this.closedDate + ", temporaryDate=" + this.temporaryDate + ", createdDate=" + this.createdDate + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
        }

        /**
         * Like every method here, the trafo id and name are set independently, with no check that
         * they belong together.
         */
        public GangguanDtoBuilder trafoId(final String trafoId) {
            this.trafoId = trafoId;
            return this;
        }

        public GangguanDtoBuilder trafoName(final String trafoName) {
            this.trafoName = trafoName;
            return this;
        }

        public GangguanDtoBuilder unitAP(final String unitAP) {
            this.unitAP = unitAP;
            return this;
        }

        public GangguanDtoBuilder unitAPName(final String unitAPName) {
            this.unitAPName = unitAPName;
            return this;
        }

        public GangguanDtoBuilder unitUPI(final String unitUPI) {
            this.unitUPI = unitUPI;
            return this;
        }

        public GangguanDtoBuilder unitUPIName(final String unitUPIName) {
            this.unitUPIName = unitUPIName;
            return this;
        }

        /**
         * Returns the same builder, so calls can chain in any order. The order does not affect
         * what build() produces.
         */
        public GangguanDtoBuilder userId(final String userId) {
            this.userId = userId;
            return this;
        }

        public GangguanDtoBuilder userRole(final String userRole) {
            this.userRole = userRole;
            return this;
        }

        public GangguanDtoBuilder venueId(final String venueId) {
            this.venueId = venueId;
            return this;
        }

        public GangguanDtoBuilder venueName(final String venueName) {
            this.venueName = venueName;
            return this;
        }

        /**
         * Last of the chained setters. A value set here stays in the builder for any later build()
         * calls until it is overwritten.
         */
        public GangguanDtoBuilder videoUrl(final String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }


    }
}
