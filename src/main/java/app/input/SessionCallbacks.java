package app.input;

import D2.I_2;

import app.input.n_2;
import app.input.t_2;
import app.input.z_2;

/**
 * Lifecycle hooks for one input session. onSwap receives both the replaced state and the new one.
 */
public interface SessionCallbacks {
    void onCreateSession(z_2 state, n_2 options, E2.v_2 onUpdate, k0.t_2 onAction);

    void onError(Q0.d_2 area);

    void onPause();

    void onResume();

    void onSessionUpdate(z_2 state, t_2 mapping, s1.D_2 layout, I_2 transform, Q0.d_2 firstArea, Q0.d_2 secondArea);

    void onStop();

    void onStart();

    void onSwap(z_2 oldState, z_2 newState);
}
