/*
 * Maps a numeric product ID to a printer model-name prefix. Every value in the table ends in "-",
 * and an unknown ID gives "". The class is marked @Deprecated. The lookup table is a local HashMap
 * that is rebuilt on every call rather than held in a field, so each lookup allocates and fills
 * the whole map before reading one entry.
 */
package lld;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过PID获取设备名称
 */
@Deprecated
public class SearchDevice {
    /**
     * Returns the name stored for pid, or "" when pid is not a key, for example 0 or any negative
     * value. A caller holding the ID as a hex string must parse it to an int first.
     */
    public static String getDeviceNameByPid(int pid) {
        Map<Integer, String> pidNameMap = new HashMap<>();
        // The int literals autobox to Integer, and the int pid is boxed the same way on lookup, so
        // keys match by numeric value. For example, pid 3898 equals 0x0F3A and finds this entry.
        pidNameMap.put(0x0F3A, "M6700DW Plus-");
        pidNameMap.put(0x0F45, "M6760DW Plus-");
        pidNameMap.put(0x0F44, "M6710DW Plus-");
        pidNameMap.put(0x0F47, "M6770DW Plus-");
        pidNameMap.put(0x0829, "M6500NW Plus-");
        pidNameMap.put(0x0832, "M6550NW Plus-");
        pidNameMap.put(0x0828, "P2500W Plus-");
        pidNameMap.put(0x0F60, "P3010DW Plus-");
        pidNameMap.put(0x0F61, "P3300DW Plus-");
        pidNameMap.put(0x0F62, "M7100DW Plus-");
        pidNameMap.put(0x0F6C, "M7160DW Plus-");
        pidNameMap.put(0x0F63, "M7000DW Plus-");
        pidNameMap.put(0x0841, "BP2300W-");
        pidNameMap.put(0x0842, "BM2300W-");
        pidNameMap.put(0x0843, "BM2300AW-");
        pidNameMap.put(0x0844, "BP2300NW-");
        pidNameMap.put(0x0845, "BM2300NW-");
        pidNameMap.put(0x0846, "BM2300ANW-");
        pidNameMap.put(0x0F6E, "M6768DW-");
        pidNameMap.put(0x2724, "BP5200DW-");
        pidNameMap.put(0x2726, "BM5200ADW-");
        pidNameMap.put(0x2750, "BP5208DW-");
        pidNameMap.put(0x2752, "BM5208ADW-");
        pidNameMap.put(0x2763, "BM5200ADW-");
        pidNameMap.put(0x2761, "BM5300ADW-");
        pidNameMap.put(0x6305, "CM230ADW-");
        pidNameMap.put(0x6304, "CM230ADN-");
        pidNameMap.put(0x6303, "CM230DN-");
        pidNameMap.put(0x6307, "CM235ADN-");
        pidNameMap.put(0x6306, "CM235DN-");
        // The names for keys 0x6312 to 0x6316 differ from those for 0x6303, 0x6304 and 0x6300 to
        // 0x6302 only by an inner hyphen. Callers comparing names must therefore match exactly.
        pidNameMap.put(0x6312, "CM230-DN-");
        pidNameMap.put(0x6313, "CM230-ADN-");
        pidNameMap.put(0x6300, "BM230N-");
        pidNameMap.put(0x6301, "BM230ADN-");
        pidNameMap.put(0x6302, "BM320ADN-");
        pidNameMap.put(0x6314, "BM230-N-");
        pidNameMap.put(0x6315, "BM230-ADN-");
        pidNameMap.put(0x6316, "BM320-ADN-");
        pidNameMap.put(0x6308, "BM230ADW-");
        pidNameMap.put(0x6309, "BM320ADW-");
        pidNameMap.put(0x0F74, "BP4200DW-");
        pidNameMap.put(0x0F77, "BM4200DW-");
        pidNameMap.put(0x0F7A, "BM4200ADW-");
        pidNameMap.put(0x0FAA, "BM4300ADW-");
        pidNameMap.put(0x0FAB, "BM4308ADW-");
        pidNameMap.put(0x085B, "BP2345W-");
        pidNameMap.put(0x085C, "BP2336W-");
        pidNameMap.put(0x085D, "BM2345W-");
        pidNameMap.put(0x085E, "BM2336W-");
        pidNameMap.put(0x0F7B, "M6789DW Plus-");
        pidNameMap.put(0x0F7C, "M7189DW Plus-");
        // Keys above 0x7FFF, such as 0xA446, are positive ints. A PID read as an unsigned 16-bit
        // value matches them, but one sign-extended from a Java short is negative and returns "".
        pidNameMap.put(0xA446, "CP2100DW-");
        pidNameMap.put(0xA448, "CM2100DW-");
        pidNameMap.put(0xA44A, "CM2100ADW-");
        pidNameMap.put(0xA490, "CP2116DW-");
        pidNameMap.put(0xA491, "CM2116DW-");
        pidNameMap.put(0xA492, "CM2116ADW-");
        pidNameMap.put(0x0F8E, "BM4240ADW-");
        pidNameMap.put(0x0F8F, "BM4248ADW-");
        pidNameMap.put(0x0F87, "BP4208DW-");
        pidNameMap.put(0x0F8A, "BM4208DW-");
        // This key shares its name with 0x0F8F, as 0x2763 does with 0x2726. A name is therefore
        // not a unique reverse key for a PID.
        pidNameMap.put(0x0F8D, "BM4248ADW-");
        pidNameMap.put(0x0FAE, "BP4210DW-");
        pidNameMap.put(0x0FAF, "BM4210DW-");
        pidNameMap.put(0x0FB1, "BM4210ADW-");
        pidNameMap.put(0x0FB3, "BM4310ADW-");
        pidNameMap.put(0x0861, "BP2301W-");
        pidNameMap.put(0x0862, "BP2303W-");
        pidNameMap.put(0x0863, "BM2301W-");
        pidNameMap.put(0x0864, "BM2303W-");
        pidNameMap.put(0x0865, "BP2312NW-");
        pidNameMap.put(0x0866, "BM2312NW-");
        pidNameMap.put(0x0867, "BP1800-");
        pidNameMap.put(0x0868, "BP1800W-");
        pidNameMap.put(0x0869, "BM1800-");
        pidNameMap.put(0x086A, "BM1800W-");
        pidNameMap.put(0xA47C, "CP2800DW-");
        pidNameMap.put(0xA47E, "CM2800ADW-");
        pidNameMap.put(0xA480, "CM2800ADW Plus-");
        pidNameMap.put(0xA481, "CP2809DW-");
        pidNameMap.put(0xA482, "CM2809ADW-");
        pidNameMap.put(0xA483, "CM2809ADW Plus-");
        pidNameMap.put(0xA485, "CP2828DW-");
        pidNameMap.put(0xA487, "CM2828ADW-");
        pidNameMap.put(0xA489, "CM2828ADW Plus-");
        pidNameMap.put(0x086F, "BP2316W-");
        pidNameMap.put(0x0871, "BM2316W-");
        pidNameMap.put(0x0870, "BP2318NW-");
        pidNameMap.put(0x0872, "BM2318NW-");
        pidNameMap.put(0x2758, "BM5220AND-");
        pidNameMap.put(0x2759, "BM5220ADW-");
        pidNameMap.put(0x275A, "BM5225ADN-");
        pidNameMap.put(0x275B, "BM5225ADW-");
        pidNameMap.put(0x275C, "BM5210ADN-");
        pidNameMap.put(0x275D, "BM5210ADW-");
        pidNameMap.put(0x2764, "BM5218ADN-");
        pidNameMap.put(0x2765, "BM5218ADW-");
        pidNameMap.put(0x2771, "BP5230DN-");
        pidNameMap.put(0x2772, "BP5230DW-");
        pidNameMap.put(0x2773, "BM5230ADN-");
        pidNameMap.put(0x2774, "BM5230ADW-");
        pidNameMap.put(0xA457, "CP2105DN-");
        pidNameMap.put(0xA458, "CP2105DW-");
        pidNameMap.put(0xA459, "CM2105DN-");
        pidNameMap.put(0xA45A, "CM2105DW-");
        pidNameMap.put(0xA45B, "CM2105ADN-");
        pidNameMap.put(0xA45C, "CM2105ADW-");
        pidNameMap.put(0xA460, "CP2102DN-");
        pidNameMap.put(0xA461, "CP2102DW-");
        pidNameMap.put(0xA462, "CM2102DN-");
        pidNameMap.put(0xA463, "CM2102DW-");
        pidNameMap.put(0xA464, "CM2102ADN-");
        pidNameMap.put(0xA465, "CM2102ADW-");
        pidNameMap.put(0xA469, "CP2128DN-");
        pidNameMap.put(0xA46A, "CP2128DW-");
        pidNameMap.put(0xA46B, "CM2128DN-");
        pidNameMap.put(0xA46C, "CM2128DW-");
        pidNameMap.put(0xA46D, "CM2128ADN-");
        pidNameMap.put(0xA46E, "CM2128ADW-");
        pidNameMap.put(0xA445, "CP2100DN-");
        pidNameMap.put(0xA447, "CM2100DN-");
        pidNameMap.put(0xA449, "CM2100ADN-");
        pidNameMap.put(0xCA8D, "ADC201MWC-");
        pidNameMap.put(0xCA8E, "ADC201MNA-");
        // 检查pidNameMap是否包含给定的pid
        if (pidNameMap.containsKey(pid)) {
            return pidNameMap.get(pid);
        } else {
            return "";
        }
    }
}
