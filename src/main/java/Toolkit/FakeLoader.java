/*
 * Logs every class name passed to loadClass, then loads it via findSystemClass.
 */
package Toolkit;

class FakeLoader extends ClassLoader {
    public Class loadClass(String name, boolean doResolve)
	 throws ClassNotFoundException {

	System.out.println("load class " + name);
	return (findSystemClass(name));
    }
}
