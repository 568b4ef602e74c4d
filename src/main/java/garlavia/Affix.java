/*
 * Contract for storing an affix morpheme and its allomorphs, returning database IDs.
 */
package garlavia;

public interface Affix{


	public abstract int insertMorpheme(String allomorph);

	public abstract int insertAllomorph(String allomorph,int wortartenID);


}
