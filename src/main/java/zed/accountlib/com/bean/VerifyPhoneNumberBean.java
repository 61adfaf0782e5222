/*
 * Plain holder for one int, used, which defaults to 0.
 */
package zed.accountlib.com.bean;

public class VerifyPhoneNumberBean {

	private int used;

	public int getUsed() {
		return used;
	}

	public void setUsed(int used) {
		this.used = used;
	}

}
