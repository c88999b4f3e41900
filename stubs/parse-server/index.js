// Starts the Parse Server that keeps ScrollDown's scores, at http://localhost:1337/parse/.
// The keys match the com.parse meta-data of src/main/AndroidManifest.xml.
const express = require('express');
const { ParseServer } = require('parse-server');

const server = new ParseServer({
  appId: 'scrolldown',
  clientKey: 'scrolldown-client-key',
  masterKey: 'scrolldown-master-key',
  databaseURI: process.env.DATABASE_URI || 'postgres://scrolldown:scrolldown@127.0.0.1:5432/scrolldown',
  serverURL: 'http://127.0.0.1:1337/parse',
  // The game creates its ScoreBoard class from the client.
  allowClientClassCreation: true,
  logsFolder: null,
});

server.start().then(() => {
  const app = express();
  app.use('/parse', server.app);
  app.listen(1337, '127.0.0.1', () => console.log('Parse Server on http://127.0.0.1:1337/parse'));
});
