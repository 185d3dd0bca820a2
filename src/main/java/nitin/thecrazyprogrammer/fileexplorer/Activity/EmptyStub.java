/*
 * Declares an empty package-private class with no members declared.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

class EmptyStub
{

}
