package library.com.core23library.utilities;

/**
 * The date formatting of DateUtils under the name some screens use.
 */
public class DateFormatHelper extends DateUtils {
}
