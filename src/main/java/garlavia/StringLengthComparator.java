package garlavia;

import java.util.Comparator;

/*Puts longer strings before shorter ones; strings of equal length keep their order */

public class StringLengthComparator implements Comparator<String> {

	public int compare(String first, String second) {
		return second.length() - first.length();
	}
}
