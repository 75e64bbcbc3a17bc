/*
 * Abstract result holder exposing a success flag, the result, the exception, and success-listener
 * registration that returns a TaskImpl.
 */
package tasks;

import taskimpl.TaskImpl;

public abstract class Task2 {
    public abstract TaskImpl addOnSuccessListener(OnSuccessListener2 onSuccessListener2);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isSuccessful();
}
