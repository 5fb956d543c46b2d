/*
 * IdMapper turns SDK error codes into the app's own codes and lets other values through.
 */
package im.zego.zegowhiteboard.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The SDK's error codes as the app gets them. */
public class IdMapperTest {
    @Test
    public void sdkCodesMapToTheAppRangeAndOthersPassThrough() {
        assertEquals(3030003, IdMapper.mapId(112001201));
        assertEquals(3030003, IdMapper.mapId(112001219));
        assertEquals(3030008, IdMapper.mapId(110000004));
        assertEquals(0, IdMapper.mapId(0));
        // A code already in the app's range comes back unchanged, as does 0.
        assertEquals(3040003, IdMapper.mapId(3040003));
    }
}
