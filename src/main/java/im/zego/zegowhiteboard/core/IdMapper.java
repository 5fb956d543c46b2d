/*
 * Translates integer event codes into a second set of codes through a fixed table that the static
 * initializer builds once. Codes missing from the table come back unchanged. The table is
 * many-to-one: several input codes share one result, so the mapping cannot be reversed.
 */
package im.zego.zegowhiteboard.core;

import java.util.HashMap;

public final class IdMapper {
    public static final IdMapper INSTANCE;
    private static final HashMap<Integer, Integer> idMap;

    private IdMapper() {
    }

    /**
     * Example: 112001202 and 112001219 both return 3030003, while a code not in the table, such as
     * 5, comes back as 5.
     */
    public static int mapId(int eventType) {
        Integer mapped = idMap.get(eventType);
        return mapped != null ? mapped : eventType;
    }

    static {
        INSTANCE = new IdMapper();
        idMap = new HashMap<Integer, Integer>();
        idMap.put(10001001, 3000002);
        idMap.put(111001002, 3000003);
        idMap.put(111001001, 3000004);
        idMap.put(60003001, 3000005);
        idMap.put(111101001, 3000006);
        idMap.put(110000006, 3000007);
        idMap.put(112001003, 3010001);
        idMap.put(112001014, 3010002);
        idMap.put(112001101, 3020001);
        idMap.put(112001102, 3020002);
        idMap.put(112001104, 3020003);
        idMap.put(112001114, 3020006);
        idMap.put(112001212, 3030002);
        idMap.put(112001201, 3030003);
        idMap.put(112001202, 3030003);
        idMap.put(112001219, 3030003);
        idMap.put(112001217, 3030005);
        idMap.put(112001222, 3030005);
        idMap.put(112001223, 3030006);
        idMap.put(110000003, 3030009);
        idMap.put(110000004, 3030008);
        idMap.put(110000005, 3030010);
    }
}
