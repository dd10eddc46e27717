/*
 * Static helpers that show long-duration toasts, either from a string resource or from a format
 * string, and that turn a numeric error code into a message.
 */
package mo.gov.ssm.ssmic.model;

import android.content.Context;
import android.widget.Toast;

import mo.gov.ssm.ssmic.R;

public class ToastMessages {

	/**
	 * message is a string resource id, resolved with the given context.
	 */
	public static void showToast(Context context, int message) {
		Toast.makeText(context, context.getString(message), Toast.LENGTH_LONG).show();
	}

	public static void showFormattedToast(Context context, String format, Object... args) {
		// String.format uses the default locale and throws if args do not fit format.
		Toast.makeText(context, String.format(format, args), Toast.LENGTH_LONG).show();
	}

	public static void showErrorCode(Context context, int errorCode) {
		int message;
		// Each listed code maps to one string resource, which is shown through showToast.
		switch (errorCode) {
			case 90001:
				message = R.string.noNetwork;
				break;
			case 20004:
				message = R.string.healthClubInvalidQRCode;
				break;
			case 20002:
				message = R.string.healthClubInvalidCode;
				break;
			case 20008:
				message = R.string.healthClubAlreadyRegister;
				break;
			case 20003:
				message = R.string.healthClubVerifyTimeout;
				break;
			case 20001:
				message = R.string.invalidPatientId;
				break;
			case 90005:
				message = R.string.outNoOutBooking;
				break;
			case 90006:
				message = R.string.outPatNotArrived;
				break;
			case 90007:
				message = R.string.emrRegPatNoStatus;
				break;
			case 90008:
				message = R.string.medQueueNoNumber;
				break;
			case 90009:
				message = R.string.noDataFound;
				break;
			case 90010:
				message = R.string.bloodDrawNoSeqno;
				break;
			case 90011:
				message = R.string.bloodDrawCalled;
				break;
			case 90012:
				message = R.string.radiNoSeqno;
				break;
			case 90013:
				message = R.string.bloodDrawServiceEnd;
				break;
			case 90014:
				message = R.string.autoLogout;
				break;
			default:
				// An unlisted code, e.g. 12345, shows the localized error label, a colon and the
				// number, and the method then returns.
				ToastMessages.showFormattedToast(context, "%s: %d", context.getString(R.string.error), errorCode);
				return;
		}
		ToastMessages.showToast(context, message);
	}
}
