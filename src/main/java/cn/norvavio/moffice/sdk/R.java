package cn.norvavio.moffice.sdk;

public final class R {
  private R() {
  }

  public static final class color {
    public static int install_wps_dialog_bg_color = 2131099947;

    public static int install_wps_dialog_cancel_bg_color = 2131099948;

    public static int install_wps_dialog_cancel_border_color = 2131099949;

    public static int install_wps_dialog_cancel_text_color = 2131099950;

    public static int install_wps_dialog_confirm_bg_color = 2131099951;

    public static int install_wps_dialog_confirm_text_color = 2131099952;

    public static int install_wps_dialog_message_text_color = 2131099953;

    public static int install_wps_dialog_title_text_color = 2131099954;

    public static int upgrade_wps_dialog_bg_color = 2131100926;

    public static int upgrade_wps_dialog_cancel_border_color = 2131100927;

    public static int upgrade_wps_dialog_cancel_text_color = 2131100928;

    public static int upgrade_wps_dialog_confirm_bg_color = 2131100929;

    public static int upgrade_wps_dialog_confirm_text_color = 2131100930;

    public static int upgrade_wps_dialog_message_text_color = 2131100931;

    public static int upgrade_wps_dialog_title_text_color = 2131100932;

    public static int white = 2131100936;

    private color() {
    }
  }

  public static final class dimen {
    public static int install_wps_dialog_border_radius = 2131165822;

    public static int install_wps_dialog_bottom_container_margin_bottom = 2131165823;

    public static int install_wps_dialog_bottom_container_margin_left = 2131165824;

    public static int install_wps_dialog_bottom_container_margin_right = 2131165825;

    public static int install_wps_dialog_bottom_container_margin_top = 2131165826;

    public static int install_wps_dialog_cancel_border_radius = 2131165827;

    public static int install_wps_dialog_cancel_border_width = 2131165828;

    public static int install_wps_dialog_cancel_height = 2131165829;

    public static int install_wps_dialog_cancel_text_size = 2131165830;

    public static int install_wps_dialog_confirm_border_radius = 2131165831;

    public static int install_wps_dialog_confirm_height = 2131165832;

    public static int install_wps_dialog_confirm_margin_left = 2131165833;

    public static int install_wps_dialog_confirm_text_size = 2131165834;

    public static int install_wps_dialog_height = 2131165835;

    public static int install_wps_dialog_margin_left = 2131165836;

    public static int install_wps_dialog_margin_right = 2131165837;

    public static int install_wps_dialog_message_margin_left = 2131165838;

    public static int install_wps_dialog_message_margin_right = 2131165839;

    public static int install_wps_dialog_message_margin_top = 2131165840;

    public static int install_wps_dialog_message_text_size = 2131165841;

    public static int install_wps_dialog_title_margin_left = 2131165842;

    public static int install_wps_dialog_title_margin_right = 2131165843;

    public static int install_wps_dialog_title_margin_top = 2131165844;

    public static int install_wps_dialog_title_text_size = 2131165845;

    public static int upgrade_wps_dialog_cancel_border_radius = 2131166775;

    public static int upgrade_wps_dialog_cancel_border_width = 2131166776;

    public static int upgrade_wps_dialog_cancel_text_size = 2131166777;

    public static int upgrade_wps_dialog_confirm_border_radius = 2131166778;

    public static int upgrade_wps_dialog_confirm_margin_left = 2131166779;

    public static int upgrade_wps_dialog_confirm_text_size = 2131166780;

    public static int upgrade_wps_dialog_height = 2131166781;

    public static int upgrade_wps_dialog_title_margin_left = 2131166782;

    public static int upgrade_wps_dialog_title_margin_right = 2131166783;

    public static int upgrade_wps_dialog_title_margin_top = 2131166784;

    public static int upgrade_wps_dialog_title_text_size = 2131166785;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int install_wps_dialog_bg = 2131231562;

    public static int install_wps_dialog_cancel = 2131231563;

    public static int install_wps_dialog_confirm = 2131231564;

    private drawable() {
    }
  }

  public static final class id {
    public static int cancel = 2131362385;

    public static int confirm = 2131362575;

    public static int message = 2131363654;

    public static int title = 2131364284;

    private id() {
    }
  }

  public static final class layout {
    public static int install_wps_dialog = 2131558779;

    private layout() {
    }
  }

  public static final class string {
    public static int install_wps_dialog_cancel_text = 2131953259;

    public static int install_wps_dialog_confirm_text = 2131953260;

    public static int install_wps_dialog_message = 2131953261;

    public static int install_wps_dialog_title = 2131953262;

    public static int upgrade_wps_dialog_cancel_text = 2131955622;

    public static int upgrade_wps_dialog_confirm_text = 2131955623;

    public static int upgrade_wps_dialog_message = 2131955624;

    public static int upgrade_wps_dialog_title = 2131955625;

    private string() {
    }
  }

  public static final class style {
    public static int InstallWpsDialog = 2132017512;

    private style() {
    }
  }
}
