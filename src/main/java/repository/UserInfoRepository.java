package repository;

/**
 * A float mapping under the name its implementers import: {@code identity(f)} gives the value for
 * {@code f} (app.util.log.LogHelper maps every value to itself).
 */
public interface UserInfoRepository {
    float identity(float f);
}
