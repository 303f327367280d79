/*
 * Mutable holder of three int indexes: index, cateindex and logindex.
 */
package bazinga.emoticoncn;

final class Triplet {
	int index;
	int cateindex;
	int logindex;
}
