/*
 * Solver variable with a nine-slot coefficient vector and a list of rows (clients) that reference
 * it. Fixing its value or resolving it through a row notifies each client and then empties the
 * list.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public final float[] constantVector;
    public final float[] coefficients;
    public boolean inGoal;
    public float value;
    public SolverRow[] clients;
    public int clientCount;
    public int usageCount;
    public int variableType;
    public int id, definitionId, type;
    public boolean isConstant;

    public SolverVariable(int initialType) {
        id = -1;
        definitionId = -1;
        type = 0;
        isConstant = false;
        constantVector = new float[9];
        coefficients = new float[9];
        clients = new SolverRow[16];
        clientCount = 0;
        usageCount = 0;
        variableType = initialType;
    }

    /**
     * Ignores a row already listed and doubles the array when full, so each row appears once.
     */
    public final void addClient(SolverRow client) {
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == client) return;
        }
        SolverRow[] temp = clientCount >= clients.length ?
                Arrays.copyOf(clients, clients.length * 2) : clients;
        clients = temp;
        clients[clientCount] = client;
        clientCount++;
    }

    public final void removeClient(SolverRow client) {
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == client) {
                for (int j = i; j < clientCount - 1; j++) {
                    clients[j] = clients[j + 1];
                }
                clientCount--;
                return;
            }
        }
    }

    /**
     * Returns the variable to a reusable state: variableType becomes 5, and client slots are
     * nulled so the rows are no longer referenced from here.
     */
    public final void reset() {
        variableType = 5;
        type = 0;
        id = -1;
        definitionId = -1;
        value = 0;
        isConstant = false;
        for (int i = 0; i < clientCount; i++) {
            clients[i] = null;
        }
        clientCount = 0;
        usageCount = 0;
        inGoal = false;
        Arrays.fill(coefficients, 0);
    }

    @Override
    public final int compareTo(Object val) {
        return id - ((SolverVariable) val).id;
    }

    public final void setValue(LinearSystem system, float newValue) {
        value = newValue;
        isConstant = true;
        // The count is read once, so rows added during the callbacks are not visited, and the list
        // is emptied afterwards without nulling its slots.
        int clientsCount = clientCount;
        definitionId = -1;
        for (int i = 0; i < clientsCount; i++) {
            clients[i].updateFromVariable(system, this, false);
        }
        clientCount = 0;
    }

    /**
     * Passes row to every current client as the row to substitute, then forgets all clients.
     */
    public final void updateClients(LinearSystem system, SolverRow row) {
        int clientsCount = clientCount;
        for (int i = 0; i < clientsCount; i++) {
            clients[i].updateFromRow(system, row, false);
        }
        clientCount = 0;
    }

    @Override
    public final String toString() {
        return id + "";
    }
}
