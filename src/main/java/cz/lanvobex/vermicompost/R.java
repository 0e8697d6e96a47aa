package cz.lanvobex.vermicompost;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int sensors = 0x7f030000;

    public static int time_steps = 0x7f030001;
  }

  public static final class color {
    private color() {}

    public static int black = 0x7f060021;

    public static int grey_01 = 0x7f06005e;

    public static int purple_200 = 0x7f0602f9;

    public static int purple_500 = 0x7f0602fa;

    public static int purple_700 = 0x7f0602fb;

    public static int teal_200 = 0x7f060308;

    public static int teal_700 = 0x7f060309;

    public static int white = 0x7f06030c;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 0x7f070051;

    public static int activity_vertical_margin = 0x7f070052;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 0x7f080090;

    public static int logout_icon = 0x7f08009a;

    public static int marker_view_background = 0x7f0800a6;

    public static int my_custom_background = 0x7f0800d6;
  }

  public static final class id {
    private id() {}

    public static int action_global_loginFragment = 0x7f09003d;

    public static int action_global_viewDataFragment = 0x7f09003e;

    public static int action_loginFragment_to_viewDataFragment = 0x7f090040;

    public static int action_logout = 0x7f090041;

    public static int container = 0x7f090081;

    public static int dataLoadingLoadDataButton = 0x7f09008e;

    public static int dataLoadingTimeStepSpinner = 0x7f09008f;

    public static int dataLoadingTimeStepTitleTextView = 0x7f090090;

    public static int fromDateTextView = 0x7f0900ce;

    public static int fromTimeDateTextView = 0x7f0900cf;

    public static int fromTimeTextView = 0x7f0900d0;

    public static int lastDataTimeTV = 0x7f0900f3;

    public static int loginConstraintLayout = 0x7f0900fe;

    public static int loginFragment = 0x7f0900ff;

    public static int loginGetIdEditText = 0x7f090100;

    public static int loginSignUpButton = 0x7f090101;

    public static int loginSubTitleTextView = 0x7f090102;

    public static int loginTitleTextView = 0x7f090103;

    public static int loginVermicomposterIdTextView = 0x7f090104;

    public static int markerTimeTextView = 0x7f090107;

    public static int markerValueTextView = 0x7f090108;

    public static int mobile_navigation = 0x7f090125;

    public static int nav_host_fragment_activity_main = 0x7f090146;

    public static int sensorSelectCoverTextView = 0x7f0901a2;

    public static int sensorSelectSensorSpinner = 0x7f0901a3;

    public static int sensorSelectTitleTextView = 0x7f0901a4;

    public static int toDateTextView = 0x7f0901ef;

    public static int toTimeDateTextView = 0x7f0901f0;

    public static int toTimeTextView = 0x7f0901f1;

    public static int viewDataConstraintLayout = 0x7f090207;

    public static int viewDataDataLoadingConstraintLayout = 0x7f090208;

    public static int viewDataFragment = 0x7f090209;

    public static int viewDataLineChart = 0x7f09020a;

    public static int viewDataSensorSelectConstraintLayout = 0x7f09020b;

    public static int viewDataVermicompostIdTextView = 0x7f09020c;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0c001c;

    public static int fragment_login = 0x7f0c002d;

    public static int fragment_view_data = 0x7f0c002e;

    public static int marker_view_data = 0x7f0c0036;
  }

  public static final class menu {
    private menu() {}

    public static int app_bar_menu = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation = 0x7f100000;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f12001c;

    public static int cover_state = 0x7f12002f;

    public static int date = 0x7f120030;

    public static int from = 0x7f120037;

    public static int id_vermicompost = 0x7f12003a;

    public static int last_actualization = 0x7f12003c;

    public static int load_data = 0x7f12003d;

    public static int login = 0x7f12003e;

    public static int login_hint = 0x7f12003f;

    public static int login_to_get_data = 0x7f120040;

    public static int logout = 0x7f120041;

    public static int sensor = 0x7f1200b1;

    public static int time = 0x7f1200b5;

    public static int time_step = 0x7f1200b6;

    public static int to = 0x7f1200b7;

    public static int vermicompost_id = 0x7f1200b8;

    public static int vermicompost_monitoring = 0x7f1200b9;
  }

  public static final class style {
    private style() {}

    public static int Theme_Vermicompost = 0x7f130274;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150001;
  }
}
