/*
 * Gathers integer status codes for toner and drum conditions into nested objects, one object per
 * condition, each with members C, M, Y and K. TonerOut, TonerSupplyCaution and DrumOut also carry
 * _Warn members whose values differ from their plain counterparts, so a check against one never
 * matches the other. The values are constants reached through the class name, for example
 * StatusCode7125.TonerNo.C, and need no instance.
 */
package lld

/**
 * Holds no state or methods of its own and serves only as a namespace for the nested objects.
 */
class StatusCode7125 {
    object TonerNo {
        /**
         * Because these are const val, each one can serve directly as a when branch label when
         * matched against a received status integer.
         */
        const val C = 806367241;
        const val M = 806367242;
        const val Y = 806367243;
        const val K = 806367244;
    }

    object TonerWillOut {
        const val C = 537931777;
        const val M = 537931778;
        const val Y = 537931779;
        const val K = 537931780;
    }

    object TonerOut {
        const val C = 806367237;
        const val M = 806367238;
        const val Y = 806367239;
        const val K = 806367240;

        const val C_Warn = 537931838;
        const val M_Warn = 537931839;
        const val Y_Warn = 537931840;
        const val K_Warn = 537931841;
    }

    object TonerSupplyCaution {
        const val C = 806355048;
        const val M = 806355049;
        const val Y = 806355050;
        const val K = 806355051;

        const val C_Warn = 537919584;
        const val M_Warn = 537919585;
        const val Y_Warn = 537919586;
        const val K_Warn = 537919587;
    }

    object TonerMisMatch {
        const val C = 806367245;
        const val M = 806367246;
        const val Y = 806367248;
        const val K = 806367249;
    }

    object TonerLow {
        const val C = 537919572;
        const val M = 537919573;
        const val Y = 537919574;
        const val K = 537919575;
    }

    object DrumNo {
        const val C = 806367254;
        const val M = 806367255;
        const val Y = 806367256;
        const val K = 806367257;
    }

    object DrumNearLifeEnd {
        const val C = 537931783;
        const val M = 537931784;
        const val Y = 537931785;
        const val K = 537931786;
    }

    object DrumOut {
        const val C = 806367250;
        const val M = 806367251;
        const val Y = 806367252;
        const val K = 806367253;

        const val C_Warn = 537919564;
        const val M_Warn = 537919565;
        const val Y_Warn = 537919566;
        const val K_Warn = 537919567;
    }

    object DrumMisMatch {
        const val C = 806367258;
        const val M = 806367259;
        const val Y = 806367260;
        const val K = 806367261;
    }

    object DrumLifeLow {
        const val C = 537919576;
        const val M = 537919577;
        const val Y = 537919578;
        const val K = 537919579;
    }
}
