/*
 * Pairs a start and end Triplet with an int index; both Triplets start null.
 */
package bazinga.emoticoncn;

final class TripletPair {
	Triplet start;
	Triplet end;
	int index;
}
