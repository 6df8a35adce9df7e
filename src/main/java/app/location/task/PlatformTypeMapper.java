package app.location.task;

import com.obrovio.voluntarily.loacation.hdgq_location.ProvincePlatformEntity;

/**
 * Maps a platform type number to the enterprise sender code the log server records for it.
 */
public final class PlatformTypeMapper {
    public static final PlatformTypeMapper INSTANCE = new PlatformTypeMapper();

    private PlatformTypeMapper() {
    }

    public final String convert(int platformType) {
        return ProvincePlatformEntity.getEnterpriseSenderCode(platformType);
    }
}
